/*
 * Three tutorial pages; each position Int is a constructor parameter only and is not kept as a
 * property.
 */
package com.ixnonix.ihfeducation.data.models

enum class TutorialPositions(position: Int) {
    TUTORIALS_PAGE_ONE(0),
    TUTORIALS_PAGE_TWO(1),
    TUTORIALS_PAGE_THREE(2)
}
