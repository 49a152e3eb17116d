/*
 * Callback for rule chapter rows: a row tap passes the item, a download tap passes its PDF URL.
 */
package com.ixnonix.ihfeducation.ui.rule_chapter.adapter

import com.ixnonix.ihfeducation.data.models.rule.ItemRule

interface IRuleChapterClickListener {
    fun onRuleChapterClick(id: ItemRule)
    fun onDownloadRuleChapterClick(downloadUrl: String?)
}
