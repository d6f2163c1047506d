/*
 * Supplies a value built from the fragment's arguments: c() reads getArgs().userHandle from the
 * SearchUsersFragment and returns K6.b_2.a applied to it. Both switch branches run the same code,
 * so variant does not change the result.
 */
package co.jaltavo.app.feature.main.ui.users;

import p6.k_2;

public final class SearchUsersSupplier implements k6.a_2 {
    public final int variant;
    public final SearchUsersFragment fragment;

    public SearchUsersSupplier(SearchUsersFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        SearchUsersFragment searchUsersFragment = this.fragment;
        switch (this.variant) {
            case 0:
                {
                    k_2[] properties = SearchUsersFragment.delegatedProperties;
                    return K6.b_2.a(searchUsersFragment.getArgs().userHandle);
                }
            default:
                {
                    k_2[] properties = SearchUsersFragment.delegatedProperties;
                    return K6.b_2.a(searchUsersFragment.getArgs().userHandle);
                }
        }
    }
}
