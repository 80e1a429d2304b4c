package com.zalnerix.commonfunctions.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.clicks.ClickDispatcher
import click.handler.ViewClickListener
import editimage.EditImageBinding

/**
 * Crops the image of the intent's data: rotate (app/ui/clicks kind 7) turns it, flip
 * (click/handler/ViewClickListener kind 4) mirrors it, save (app/clicks kind 6) crops it by the
 * [cropMode] of the EXTRA_CROP_MODE extra (1 profile and 2 avatar at 600 by 600, others at full
 * size) into a file; the cropped image's address is the activity's result. Started by
 * app.camera.PhotoCropContract.
 */
class EditImageActivity : AppCompatActivity() {

    @JvmField
    var binding: EditImageBinding? = null

    /** 0 unset, 1 profile photo, 2 avatar (face ID), 3 free, 4 a saved workout's photo. */
    @JvmField
    var cropMode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = EditImageBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        cropMode = intent.getIntExtra(EXTRA_CROP_MODE, 0)
        intent.data?.let { binding.cropImageView.setImageUriAsync(it) }
        binding.rotateButton.setOnClickListener(app.ui.clicks.ClickDispatcher(7, this))
        binding.flipButton.setOnClickListener(ViewClickListener(4, this))
        binding.saveButton.setOnClickListener(ClickDispatcher(6, this))
        binding.cropImageView.setOnCropImageCompleteListener { _, result ->
            setResult(Activity.RESULT_OK, Intent().setData(result.uriContent ?: Uri.EMPTY))
            finish()
        }
    }

    /** The crop modes' branches, by their position among the modes. */
    object WhenMappings {
        @JvmField
        val switchMapping = intArrayOf(1, 2, 3, 4)
    }

    companion object {
        const val CLASS_INIT = 0
        const val EXTRA_CROP_MODE = "cropMode"
    }
}
