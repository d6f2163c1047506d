package app.di5

// Qualifier names of the settings networkModule and coreUtilsModule register; the app's classes
// look them up under these names.
const val IS_DEBUG = "isDebugBuild"
const val QUEUE_BASE_URL = "apiBaseUrl"
const val VERSION_NAME = "appBuildVersionName"
const val VERSION_CODE = "appBuildVersionCode"
const val AUTH_BASE_URL = "authBaseUrl"
const val SNAP_APP_ID = "snapAppId"
