/*
 * Hosts a WebView for the secure payment step and turns its navigation into an activity result.
 * The success and failure URLs come from the stored renew service settings, and the start URL
 * comes from the extra "secure_payment_url_extra". Each page start is matched by prefix against
 * both URLs.
 */
package sg.qi.searchapp.page.renewsubscription

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import sg.qi.searchapp.R
import sg.qi.searchapp.helper.PreferenceHelper

/**
 * Shows the card issuer's secure payment page. When the page goes on to the renew service's
 * success or failure URL, the activity closes with RESULT_OK or RESULT_CANCELED; closing it with
 * back also gives RESULT_CANCELED.
 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var webViewSecurePayment: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        // A missing or empty stored URL switches its check off, and with neither URL stored the
        // page can be left only with back.
        val renewUrls = PreferenceHelper.getRenewService(this, "", "payment_success_url", "payment_failure_url")
        val successUrl = renewUrls["payment_success_url"]
        val failureUrl = renewUrls["payment_failure_url"]

        webViewSecurePayment = findViewById(R.id.webViewSecurePayment)
        webViewSecurePayment.settings.javaScriptEnabled = true
        webViewSecurePayment.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (url == null) return
                // A prefix match accepts added query strings, so successUrl followed by "?id=7"
                // still counts. Success is tested first, so a URL that matches both counts as
                // success.
                if (!successUrl.isNullOrEmpty() && url.startsWith(successUrl)) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else if (!failureUrl.isNullOrEmpty() && url.startsWith(failureUrl)) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }
        webViewSecurePayment.loadUrl(intent.getStringExtra("secure_payment_url_extra") ?: "")
    }
}
