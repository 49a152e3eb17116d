/*
 * Marks the introduction repository type, adding nothing beyond IBaseRepository's members.
 */
package com.ixnonix.ihfeducation.data.repositories.introduction

import com.ixnonix.ihfeducation.ui.base.IBaseRepository

interface IIntroductionRepository: IBaseRepository {
}
