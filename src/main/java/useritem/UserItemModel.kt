package useritem

/** A user row of an Epoxy list: the project's UserItemViewModel, under the name the add-friends screen builds it by. */
typealias UserItemModel = ui.useritem.UserItemViewModel
