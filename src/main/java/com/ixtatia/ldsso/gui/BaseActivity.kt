/*
 * Builds HTML helpers and a persistence manager, optionally seeds stored legal info from bundled
 * assets, then resolves the single legal info package that matches the intent's app identifier and
 * language. The options menu offers a share action. It wraps that package's HTML with an export
 * stylesheet, writes it to private storage and sends it through a content URI. Subclasses read the
 * protected fields, which hold values only after onCreate has finished. Subclasses can also style
 * the action bar title with a bundled font.
 */
package com.ixtatia.ldsso.gui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.ixtatia.ldsso.R
import com.ixtatia.ldsso.data.LegalInfoPackage
import com.ixtatia.ldsso.data.LegalInfoPackageList
import com.ixtatia.ldsso.data.LegalStatus
import com.ixtatia.ldsso.manager.PersistenceManager
import com.ixtatia.ldsso.util.AssetFileReader
import com.ixtatia.ldsso.util.HtmlAnalyzer
import com.ixtatia.ldsso.util.HtmlGenerator
import com.ixtatia.ldsso.util.HtmlModifier
import com.ixtatia.ldsso.util.LegalInfoPackageReader
import com.ixtatia.ldsso.util.TypefaceSpan

import java.io.File
import java.io.IOException

open class BaseActivity : AppCompatActivity() {

    companion object {
        const val DEVICE_DPI = 320

        const val ASSET_DIRECTORY = "file:///android_asset/"

        const val STYLE_CSS = "style.css"

        const val MIME_TYPE_TEXT_HTML = "text/html"

        const val CORPO_S_FONT = "fonts/DaimlerCS_Regular_App.ttf"

        /**
         * Keys for the intent extras read in extractIntentExtras; because they are var,
         * reassigning them changes which keys are looked up.
         */
        var EXTRA_APP_IDENTIFIER = "ExtraAppIdentifier"
        var EXTRA_LEGAL_INFO_LANGUAGE = "ExtraLegalInfoLanguage"
    }

    protected lateinit var assetFileReader: AssetFileReader
    protected lateinit var htmlGenerator: HtmlGenerator
    protected lateinit var htmlAnalyzer: HtmlAnalyzer
    protected lateinit var htmlModifier: HtmlModifier

    protected lateinit var persistenceManager: PersistenceManager

    protected lateinit var appIdentifier: String
    protected lateinit var legalInfoLanguage: String

    protected lateinit var legalInfoPackage: LegalInfoPackage

    protected var companion: Companion = Companion

    /**
     * The order matters: the helpers must exist before seeding, because seeding uses
     * assetFileReader. Seeding must finish before extractIntentExtras, whose lookup reads from
     * persistence.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initializeMemberVariables()

        // When opened from the data protection dialog, the passed package list is read from assets
        // and saved under the app identifier, so the later lookup finds it. A missing extra throws
        // NullPointerException through !!, and an unreadable file becomes IllegalStateException,
        // so creation fails either way.
        if (intent.getBooleanExtra("viewFromDataProtectionDialog", false)) {
            try {
                appIdentifier = intent.getStringExtra("ExtraAppIdentifier")!!
                val localLegalInfoPackageNameList = intent.getParcelableArrayListExtra<com.ixtatia.ldsso.data.LocalLegalInfoPackage>(
                        "extra_local_legal_info_package_list")
                val legalStatus = LegalStatus()
                val legalInfoPackageList = LegalInfoPackageReader.INSTANCE.read(assetFileReader, localLegalInfoPackageNameList!!)
                val list = LegalInfoPackageList(legalStatus, legalInfoPackageList)
                val manager = PersistenceManager(this)
                manager.saveLegalInfoPackageList(appIdentifier, list)
                manager.switchToAvailableRevisionIfAvailable(appIdentifier)
            } catch (e: IOException) {
                throw IllegalStateException("Some local legal files are not readable")
            }

        }

        extractIntentExtras(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_ldsso, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Only the share item is consumed here; any other item goes to the superclass.
        return if (itemId == R.id.action_share) {
            shareLegalInfoPackage()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    }

    private fun shareLegalInfoPackage() {
        try {
            val fileName = getString(R.string.provider_information_file_name)
            // The same private file name is reused, so each share overwrites the previous export.
            val outputStream = openFileOutput(fileName, Context.MODE_PRIVATE)
            val htmlContent = legalInfoPackage.htmlContent
            val htmlWithCssTags = htmlModifier.getHtmlWithHtmlAndCssTags(htmlContent,
                    assetFileReader.read("css/export_style.css"))
            outputStream.write(htmlWithCssTags.toByteArray())
            outputStream.close()

            // The path is rebuilt from filesDir because openFileOutput writes there, and
            // FileProvider needs a File to map to a content URI.
            val publicFilePath = filesDir.absolutePath + "/" + fileName

            val fileWithinMyDir = File(publicFilePath)

            val uri = FileProvider.getUriForFile(this, "de.smart.readyto.fileprovider",
                    fileWithinMyDir)
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            shareIntent.type = MIME_TYPE_TEXT_HTML

            // The grant flags let the receiving app open the URI without any general file access.
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            startActivity(Intent.createChooser(shareIntent, ""))
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    private fun initializeMemberVariables() {
        assetFileReader = AssetFileReader(this, "UTF-8")
        htmlGenerator = HtmlGenerator()
        htmlAnalyzer = HtmlAnalyzer()
        htmlModifier = HtmlModifier(htmlAnalyzer)
        persistenceManager = PersistenceManager(this)
    }

    private fun extractIntentExtras(intent: Intent) {
        // Both extras are required; a missing one throws NullPointerException. Either lookup
        // failure below is rethrown as IllegalStateException.
        appIdentifier = intent.getStringExtra(EXTRA_APP_IDENTIFIER)!!
        legalInfoLanguage = intent.getStringExtra(EXTRA_LEGAL_INFO_LANGUAGE)!!
        try {
            legalInfoPackage = findLegalInfoPackage()
        } catch (e: IOException) {
            throw IllegalStateException("No LegalInfoPackage available")
        } catch (e: ClassNotFoundException) {
            throw IllegalStateException("No LegalInfoPackage available")
        }

    }

    @Throws(IOException::class)
    private fun findLegalInfoPackage(): LegalInfoPackage {
        // The packages are filtered by exact language equality and the first match is returned.
        // For example, with stored languages [de, en] and "en", the second package is returned;
        // with no match an IOException is thrown.
        val list = persistenceManager.loadLegalInfoPackageList(appIdentifier)
        val legalInfoPackageList = list.legalInfoPackageList
        val matchingLegalInfoPackageList = legalInfoPackageList.filter {
            it.legalInfoLanguage == legalInfoLanguage
        }
        if (matchingLegalInfoPackageList.isEmpty()) {
            throw IOException("LegalInfoPackage not found!")
        }
        return matchingLegalInfoPackageList[0]
    }

    /**
     * Does nothing when there is no support action bar. The span covers the whole title, so
     * "Imprint" is styled over indices 0 to 7.
     */
    protected fun setTitleWithCorpoSFont(title: String) {
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            val titleText = SpannableString(title)
            titleText.setSpan(TypefaceSpan(this, "DaimlerCS_Regular_App.ttf"), 0, titleText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar.title = titleText
        }
    }
}
