/*
 * Pairs a total count with a list of ItemQuickLink entries.
 */
package com.ixnonix.ihfeducation.data.models.quicklinks

import java.util.ArrayList

data class QuickLinksResponse(val totalCount: Int, val quickLinkList: ArrayList<ItemQuickLink>)
