package com.ixnonix.ihfeducation.data.models.loginresponse

/**
 * Where the sign-in screens were opened from, which decides where they lead afterwards.
 */
enum class LoginFrom {
    Splash,
    ProfileTab,
    ChangePassword,
    GuestHome,
    GuestMore,
    GlobalSearch,
    UnAuthorized
}
