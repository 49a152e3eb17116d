/*
 * Holds two StringModel texts, which become strings only later, once a context and locale are
 * supplied.
 */
package com.ixnonix.ihfeducation.data.models

data class PickFileSourceTitle(val title : StringModel, val uploadFile : StringModel)
