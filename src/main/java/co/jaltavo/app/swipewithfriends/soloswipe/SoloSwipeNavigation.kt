package co.jaltavo.app.swipewithfriends.soloswipe

class SoloSwipeNavigation private constructor() {
  /**
   * The constructor is private, so members are reached only through this companion object.
   */
  companion object
}
