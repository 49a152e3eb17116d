/*
 * Marker interface that adds no members beyond those inherited from IBaseUseCase.
 */
package com.ixnonix.ihfeducation.domain.use_cases.profile_tab_container

import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

interface IProfileTabContainerUseCase : IBaseUseCase
