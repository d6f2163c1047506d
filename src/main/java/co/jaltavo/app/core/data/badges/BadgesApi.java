package co.jaltavo.app.core.data.badges;

import P6.f_2;
import P6.p_2;
import P6.s_2;

import co.jaltavo.app.core.data.badges.model.BadgeDto;
import co.jaltavo.app.core.data.badges.model.PinBadgeBody;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import retrofit2.Response;

/**
 * Badge endpoints on the current user's own profile. Pin and unpin return a Response with no body.
 */
public interface BadgesApi {

    @f_2("user-profiles/me/badges/{badge}")
    Object getBadge(@s_2("badge") String slug, Continuation<? super BadgeDto> continuation);

    @p_2("user-profiles/me/badges/pinned")
    Object pinBadge(@P6.a_2 PinBadgeBody body, Continuation<? super Response<Unit>> continuation);

    /**
     * Takes no badge, because the pinned path names none.
     */
    @P6.b_2("user-profiles/me/badges/pinned")
    Object unpinBadge(Continuation<? super Response<Unit>> continuation);

}
