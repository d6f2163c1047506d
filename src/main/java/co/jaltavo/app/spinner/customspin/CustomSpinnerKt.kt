/*
 * Draws the custom spin picker: a header, two selection buttons, a four-column grid of titles that
 * asks for more as it nears its end, and a bottom bar with create and cancel buttons. The view
 * model's titles content and selected set are read as Compose state, so any change to either
 * recomposes the screen. A remembered limitReached flag is shared by the selection buttons, the
 * grid taps and the create action, so each of them can read or change it.
 */
package co.jaltavo.app.spinner.customspin

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import co.jaltavo.app.feature.main.ui.profile.ProfileNavigationAction
import org.koin.androidx.compose.koinViewModel
import style.AppColors
import style.AppTypography

@Composable
fun Content(
    navController: NavController,
    viewModel: CustomSpinViewModel = koinViewModel()
) {
    // Passed into the action objects, such as SelectTitleAction. These are plain classes rather
    // than composables, so they cannot read LocalContext themselves.
    val context = LocalContext.current
    // Both states stay null until their LiveData first emits. Reading .value during composition
    // subscribes the screen to later changes.
    val event = viewModel.titlesContent.observeAsState()
    val selectedTitles = viewModel.selectedTitles.observeAsState()

    // Kept across recompositions. A tap that selects the last unselected loaded title sets it, a
    // tap on a selected title clears it, and it decides the first button's border colour.
    val limitReached = remember { mutableStateOf(value = false) }
    // A spin needs at least two selected titles
    val canCreate = (selectedTitles.value?.size ?: 0) >= 2

    val gridState = rememberLazyGridState()
    // Number of loaded titles, or 0 while the event or its data is null. It goes to
    // observeBottomReached together with a callback that calls loadMore on the same content.
    val size = event.value?.data?.size ?: 0
    gridState.observeBottomReached(size) { viewModel.titlesContent.loadMore() }

    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = LocalContext.current.getString(2132018036),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = AppTypography.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            // The last argument, 0 here and 1 on the second button, is the only thing that tells
            // the two SelectionButtonAction instances apart. Both share the same event and
            // limitReached state.
            Button(
                onClick = SelectionButtonAction(context, viewModel, event, limitReached, 0),
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .weight(1f)
                    .height(56.dp)
                    .border(
                        1.dp,
                        if (limitReached.value) AppColors.colorScheme.primary else AppColors.colorScheme.outline,
                        RoundedCornerShape(8.dp)
                    ),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
            ) {
                SelectAllButtonContent(limitReached)
            }
            Spacer(modifier = Modifier.width(16.dp))
            Button(
                onClick = SelectionButtonAction(context, viewModel, event, limitReached, 1),
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .weight(1f)
                    .height(56.dp)
                    .border(1.dp, AppColors.colorScheme.outline, RoundedCornerShape(8.dp)),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
            ) {
                SecondaryButtonContent()
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Four fixed columns. weight(1f) gives the grid whatever height is left between the top
        // rows and the bottom bar, and the grid shares gridState with the paging hook above.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier.padding(horizontal = 16.dp).weight(1f).fillMaxHeight().fillMaxWidth(),
            state = gridState,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = TitlesGridContent(event, selectedTitles, context, viewModel, limitReached)
        )
        Row(
            modifier = Modifier
                .background(AppColors.colorScheme.surface)
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            // Enabled only while canCreate holds. With one title picked, 1 >= 2 fails and the
            // button takes the disabled colour. With no value emitted yet, the count is 0.
            Button(
                onClick = ProfileNavigationAction(navController, selectedTitles, limitReached, 1),
                modifier = Modifier.height(40.dp).weight(1f),
                enabled = canCreate,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (canCreate) AppColors.colorScheme.primary else AppColors.disabledButton,
                    disabledContainerColor = AppColors.disabledButton
                )
            ) {
                // The label is told the same canCreate value, so its colour and alpha match the
                // button's enabled state.
                ToggleButtonContent(canCreate)
            }
            Spacer(modifier = Modifier.width(16.dp))
            // Cancel does not depend on the selection. It receives only the NavController and a
            // fixed index of 0.
            Button(
                onClick = NavigationAction(navController, 0),
                modifier = Modifier
                    .height(40.dp)
                    .weight(1f)
                    .border(1.dp, AppColors.colorScheme.outline, RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp)),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
            ) {
                CancelButtonContent()
            }
        }
    }
}
