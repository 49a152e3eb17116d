/*
 * Adapts a list of AttachFileData to RecyclerView rows, using a caller-supplied item layout and
 * optional view ids for the name, thumbnail, delete control and error marker. Each holder looks up
 * only the views whose ids pass Utils.isValidResource, and binding fills whichever of them exist.
 * A tap on the delete view hands the item to OnFileClickListener but leaves the list unchanged;
 * removal happens only when deleteFile is called on the same list the adapter holds.
 */
package com.ixnonix.fileattachmentview.view.adapter

import android.content.Context
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnonix.fileattachmentview.models.AttachFileData
import com.ixnonix.fileattachmentview.models.FileExtensionsData
import com.ixnonix.fileattachmentview.utils.Utils
import com.ixnonix.fileattachmentview.view.FileAttachmentView

class MultipleFileRecyclerViewAdapter(
    private val context: Context,
    private val fileDataList: ArrayList<AttachFileData>,
    private val adapterLayout: Int,
    private val deleteMultipleSelectionItemView: Int?,
    private val multipleSelectionItemNameView: Int?,
    private val multipleSelectionItemThumbnail: Int?,
    private val multipleSelectionErrorView: Int?,
    private val isDisplayImageThumbnail: Boolean = false,
    private val fileExtensionsDataList: ArrayList<FileExtensionsData>? = null,
    private val imageThumbnailWidth: Int = FileAttachmentView.DEFAULT_ATTACHMENT_THUMBNAIL_SIZE,
    private val imageThumbnailHeight: Int = FileAttachmentView.DEFAULT_ATTACHMENT_THUMBNAIL_SIZE,
    private val onFileClickListener: OnFileClickListener? = null
) : RecyclerView.Adapter<MultipleFileRecyclerViewAdapter.MultipleFileViewHolder>() {

    /**
     * A field stays null when its id is not a valid resource, and every later use goes through a
     * safe call, so layouts may omit any of these views.
     */
    inner class MultipleFileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var imgThumbnail: ImageView? = null
        private var txtFileName: TextView? = null
        private var viewDeleteFile: View? = null
        private var viewError: View? = null

        init {
            if (Utils.isValidResource(multipleSelectionItemThumbnail))
                imgThumbnail = itemView.findViewById(multipleSelectionItemThumbnail!!)
            if (Utils.isValidResource(multipleSelectionItemNameView))
                txtFileName = itemView.findViewById(multipleSelectionItemNameView!!)
            if (Utils.isValidResource(deleteMultipleSelectionItemView))
                viewDeleteFile = itemView.findViewById(deleteMultipleSelectionItemView!!)
            if (Utils.isValidResource(multipleSelectionErrorView))
                viewError = itemView.findViewById(multipleSelectionErrorView!!)
        }



        /**
         * Generated thumbnails take priority over extension icons. If thumbnails are off and no
         * extension list is given, the image view is left as it was.
         */
        fun onBind(fileData: AttachFileData) {
            txtFileName?.text = fileData.fileName

            if (isDisplayImageThumbnail) {
                // A null thumbnail clears the drawable, so a reused row does not keep the bitmap
                // of its previous file.
                fileData.convertAttachFileDataToFileData()
                    .getThumbnail(context, Size(imageThumbnailWidth, imageThumbnailHeight))?.let {
                        imgThumbnail?.setImageBitmap(it)
                    } ?: imgThumbnail?.setImageDrawable(null)
            } else if (!fileExtensionsDataList.isNullOrEmpty()) {
                // Looks up an icon resource for this file from the extension list; a null result
                // clears the image.
                Utils.getCorrespondingAttachmentTypeIcon(fileExtensionsDataList,fileData)?.let {
                    imgThumbnail?.setImageResource(it)
                } ?: imgThumbnail?.setImageDrawable(null)
            }

            // Both branches set visibility, so a recycled row that showed the error for an
            // oversized file is reset for the next one.
            if (fileData.isExceedMaxFile) {
                viewError?.visibility = View.VISIBLE
            } else {
                viewError?.visibility = View.GONE
            }

            // Reassigned on every bind, so the click always reflects the holder's current row.
            viewDeleteFile?.setOnClickListener {
                onDeleteFileClicked()
            }
        }

        private fun onDeleteFileClicked() {
            onFileClickListener?.let {
                // Reads layoutPosition when the tap happens, so the item is chosen by the row's
                // position at that moment, not the position at bind time.
                it.onDeleteAttachmentClicked(fileDataList[layoutPosition])
            }
        }
    }




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleFileViewHolder {
        val view = LayoutInflater.from(context).inflate(adapterLayout, parent, false)
        return MultipleFileViewHolder(view)
    }

    override fun onBindViewHolder(holder: MultipleFileViewHolder, position: Int) {
        holder.onBind(fileDataList[position])
    }

    override fun getItemCount(): Int {
        return fileDataList.size
    }

    /**
     * Removes the first element equal to fileData, then rebinds every row. When no element
     * matches, the list is unchanged but the refresh still happens.
     */
    fun deleteFile(fileData: AttachFileData) {
        fileDataList.remove(fileData)
        notifyDataSetChanged()
    }

}
