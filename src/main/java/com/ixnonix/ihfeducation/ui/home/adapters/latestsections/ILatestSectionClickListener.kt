/*
 * Callbacks that a section row uses to report a tap on its view-all text or on one of its
 * chapters.
 */
package com.ixnonix.ihfeducation.ui.home.adapters.latestsections

import com.ixnonix.ihfeducation.data.models.homeruleresponse.LatestChapter
import com.ixnonix.ihfeducation.data.models.homeruleresponse.LatestSection

interface ILatestSectionClickListener {
    fun onViewAllClickListener(latestSection: LatestSection)
    fun onChapterClickListener(latestChapter: LatestChapter)
}
