/*
 * Retrofit suspend endpoints for a shared swiping game: create a room code, join by room code or
 * by game id, fetch the title stack, record swipes, update filters and state, and finish the game.
 * Game-scoped calls take an int gameId in the path, while joinRoom puts the room code string in
 * that position. Calls typed Response<Unit> report failure through the status; calls typed with a
 * body throw on a non-2xx reply.
 */
package co.jaltavo.app.core.data.swipewithfriends;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import co.jaltavo.app.core.data.swipewithfriends.model.FilterBody;
import co.jaltavo.app.core.data.swipewithfriends.model.GameResponse;
import co.jaltavo.app.core.data.swipewithfriends.model.JoinBody;
import co.jaltavo.app.core.data.swipewithfriends.model.RoomCodeResponse;
import co.jaltavo.app.core.data.swipewithfriends.model.StateBody;
import co.jaltavo.app.core.data.swipewithfriends.model.TitleStackResponse;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import retrofit2.Response;

public interface SwipeWithFriendsApi {
    /**
     * A GET with no parameters; the code comes back in RoomCodeResponse.
     */
    @GET("swipe-with-friends/room-code")
    Object createRoomCode(Continuation<? super RoomCodeResponse> continuation);

    @POST("swipe-with-friends/{gameId}/finish")
    Object finishGame(@Path("gameId") int gameId, Continuation<? super Response<Unit>> continuation);

    @GET("swipe-with-friends/{gameId}/title-stack")
    Object getTitleStack(@Path("gameId") int gameId, Continuation<? super TitleStackResponse> continuation);

    @POST("swipe-with-friends/{gameId}/join")
    Object joinGame(@Path("gameId") int gameId, @Body JoinBody joinBody, Continuation<? super GameResponse> continuation);

    /**
     * Takes the same JoinBody as joinGame but is keyed by the room code string and posts to
     * join-game rather than join.
     */
    @POST("swipe-with-friends/{roomCode}/join-game")
    Object joinRoom(@Path("roomCode") String roomCode, @Body JoinBody joinBody, Continuation<? super GameResponse> continuation);

    /**
     * titleId is a String while gameId is an int; both are filled into path segments and
     * URL-encoded by Retrofit.
     */
    @POST("swipe-with-friends/{gameId}/swipe/{titleId}")
    Object swipeTitle(@Path("gameId") int gameId, @Path("titleId") String titleId, Continuation<? super Response<Unit>> continuation);

    @POST("swipe-with-friends/filters")
    Object updateFilters(@Body FilterBody filterBody, Continuation<? super Response<Unit>> continuation);

    @POST("swipe-with-friends/state")
    Object updateState(@Body StateBody stateBody, Continuation<? super Response<Unit>> continuation);
}
