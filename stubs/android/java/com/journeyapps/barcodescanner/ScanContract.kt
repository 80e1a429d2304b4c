/*
 * STAND-IN for zxing-android-embedded's scanner (the device's camera reading a code), which no
 * registry here serves. Only what the app uses: the contract that opens the scanner and reads the
 * code it hands back, its options and its result. The scanner is the library's own activity,
 * asked for by its action; the code comes back in its "SCAN_RESULT" extra, as with the library.
 * The camera is [CaptureActivity]: it reads the code that a test or the run command sets.
 */
package com.journeyapps.barcodescanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract

/** What the scanner is asked to read. */
class ScanOptions {
    var prompt: String? = null
        private set

    fun setPrompt(prompt: String): ScanOptions = apply { this.prompt = prompt }
}

/** The scanner's answer: the code read, null when the member left without one. */
class ScanIntentResult(val contents: String?)

class ScanContract : ActivityResultContract<ScanOptions, ScanIntentResult>() {

    override fun createIntent(context: Context, input: ScanOptions): Intent =
        Intent("com.google.zxing.client.android.SCAN").setPackage(context.packageName).putExtra("PROMPT_MESSAGE", input.prompt)

    override fun parseResult(resultCode: Int, intent: Intent?): ScanIntentResult =
        ScanIntentResult(if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("SCAN_RESULT") else null)
}

/**
 * The scanner's screen, which the manifest gives the scan action: the camera reads the code held
 * in the `scan.code` property (set by a test, or by the run command's `-Dscan.code`) and hands it
 * back at once; with none, the member leaves without a code.
 */
class CaptureActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val code = System.getProperty("scan.code").orEmpty()
        if (code.isEmpty()) setResult(RESULT_CANCELED) else setResult(RESULT_OK, Intent().putExtra("SCAN_RESULT", code))
        finish()
    }
}
