/*
 * Login kinds, each with an Int code; the codes do not follow declaration order.
 */
package com.ixnonix.ihfeducation.data.models.social

enum class LoginType(val loginType: Int) {
    Server(0),
    Google(2),
    Facebook(1);

    companion object {
        private val map = values().associateBy(LoginType::loginType)
        /**
         * An unknown code gives null: fromInt(1) is Facebook, fromInt(5) is null.
         */
        fun fromInt(type: Int) = map[type]
    }
}
