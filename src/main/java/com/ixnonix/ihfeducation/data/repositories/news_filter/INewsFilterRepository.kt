/*
 * Marker contract that adds nothing to the base repository contract.
 */
package com.ixnonix.ihfeducation.data.repositories.news_filter

import com.ixnonix.ihfeducation.ui.base.IBaseRepository

interface INewsFilterRepository : IBaseRepository
