package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

// Draws the children in reverse order.
public final class ReverseIndexMapper implements RecyclerView.ChildDrawingOrderCallback {

    @Override
    public final int onGetChildDrawingOrder(int childCount, int i) {
        // With 5 children, i=0 draws child 4 and i=4 draws child 0.
        return childCount - i - 1;
    }
}
