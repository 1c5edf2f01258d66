package com.ixtatia.ldsso.manager

import android.content.Context
import android.content.SharedPreferences
import com.ixtatia.ldsso.data.LegalInfoPackageList
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Responsible for persisting [LdssoManager] related information to
 * the shared preferences and the internal memory.
 * The [LegalInfoPackageList] is stored in files and
 * the revision numbers are stored in the shared preferences.
 *
 * @param context The [Context] to use.
 */
open class PersistenceManager(private val context: Context) {

  companion object {

    private const val LDSSO_SHARED_PREFERENCES = "LdssoSharedPreferences"

    /**
     * Default for both revision keys when nothing is stored; it compares lower than any
     * non-negative revision, so the first saved list always becomes the available revision.
     */
    private const val NO_REVISION_AVAILABLE = -1

  }

  private val sharedPreferences: SharedPreferences

  init {
    this.sharedPreferences = context.getSharedPreferences(LDSSO_SHARED_PREFERENCES, Context.MODE_PRIVATE)
  }

  /**
   * Marks the terms of use of the currently stored [LegalInfoPackageList] as accepted
   * and saves it again.
   *
   * @param appIdentifier The identifier of the tenant or app the data is related to.
   */
  fun acceptTermsOfUse(appIdentifier: String) {
    // Reads the file of the current revision, so this throws if no revision has been switched to
    // yet or that file is missing.
    val legalInfoPackageList = loadLegalInfoPackageList(appIdentifier)
    legalInfoPackageList.legalStatus.accepted = true
    // The file is chosen by the list's own revision, which here equals the current one, so the
    // same file is overwritten and the available revision stays unchanged.
    saveLegalInfoPackageList(appIdentifier, legalInfoPackageList)
  }

  /**
   * Switches to the available revision, if any is available.
   *
   * @param appIdentifier The identifier of the tenant or app the number is related to.
   */
  fun switchToAvailableRevisionIfAvailable(appIdentifier: String) {
    val currentRevision = loadCurrentRevision(appIdentifier)
    val availableRevision = loadAvailableRevision(appIdentifier)
    // Only moves forward. For example, current 3 and available 5 give current 5 and available -1;
    // current 5 and available 4 change nothing.
    if (availableRevision > currentRevision) {
      saveCurrentRevision(appIdentifier, availableRevision)
      // Clearing the available revision makes a repeated call a no-op until a newer list is saved.
      saveAvailableRevision(appIdentifier, NO_REVISION_AVAILABLE)
    }
  }

  /**
   * Saves a [LegalInfoPackageList].
   * Overrides any previously saved [LegalInfoPackageList] of the same revision.
   * If its revision is newer than the stored available revision, it will be stored as available revision.
   *
   * @param appIdentifier The identifier of the tenant or app the data is related to.
   * @param legalInfoPackageList The actual [LegalInfoPackageList] including the [LegalStatus] and [LegalInfo].
   */
  @Throws(java.io.IOException::class)
  fun saveLegalInfoPackageList(appIdentifier: String, legalInfoPackageList: LegalInfoPackageList) {
    val newRevision = legalInfoPackageList.legalStatus.revision
    // Read before writing so the comparison below uses the previously stored value.
    val oldAvailableRevision = loadAvailableRevision(appIdentifier)
    val fileName = getFileName(appIdentifier, newRevision)
    // MODE_PRIVATE truncates, so a list of the same revision replaces the old file.
    context.openFileOutput(fileName, Context.MODE_PRIVATE).use {
      ObjectOutputStream(it).use { oos ->
        oos.writeObject(legalInfoPackageList)
        oos.close()
        it.close()
      }
    }
    // For example, available -1 and saving revision 2 sets available to 2; saving revision 1
    // afterwards leaves it at 2.
    if (newRevision > oldAvailableRevision) {
      saveAvailableRevision(appIdentifier, newRevision)
    }
  }

  /**
   * Loads the [LegalInfoPackageList] of the current revision.
   *
   * @param appIdentifier The identifier of the tenant or app the data is related to.
   * @return The [LegalInfoPackageList] stored.
   */
  @Throws(java.io.IOException::class, ClassNotFoundException::class)
  fun loadLegalInfoPackageList(appIdentifier: String): LegalInfoPackageList {
    val currentRevision = loadCurrentRevision(appIdentifier)
    val fileName = getFileName(appIdentifier, currentRevision)
    // Throws FileNotFoundException when no file exists for the current revision, including the -1
    // default, and ClassCastException if the file holds another type.
    return context.openFileInput(fileName).use {
      ObjectInputStream(it).use { ois ->
        val legalInfoPackageList = ois.readObject() as LegalInfoPackageList
        ois.close()
        it.close()
        legalInfoPackageList
      }
    }
  }

  /**
   * Generates the key for the shared preferences value of the [appIdentifier].
   *
   * @param appIdentifier The identifier of the tenant or app the data is related to.
   * @return The key for the shared preferences value.
   */
  private fun getCurrentRevisionSharedPreferencesKey(appIdentifier: String) = appIdentifier + "_CURRENT_REVISION"

  /**
   * Generates the key for the shared preferences value of the [appIdentifier].
   *
   * @param appIdentifier The identifier of the tenant or app the data is related to.
   * @return The key for the shared preferences value.
   */
  private fun getAvailableRevisionSharedPreferencesKey(appIdentifier: String) = appIdentifier + "_AVAILABLE_REVISION"

  /**
   * Saves the [currentRevision] of [LegalInfoPackageList].
   * Overrides the previously saved number of the [appIdentifier].
   *
   * @param appIdentifier   The identifier of the tenant or app the number is related to.
   * @param currentRevision The actual [currentRevision] to store.
   */
  private fun saveCurrentRevision(appIdentifier: String, currentRevision: Int) {
    // apply() writes to disk asynchronously, but later reads through this same instance see the
    // new value at once.
    sharedPreferences.edit()
      .putInt(getCurrentRevisionSharedPreferencesKey(appIdentifier), currentRevision)
      .apply()
  }

  /**
   * Loads the current revision of [LegalInfoPackageList] of the [appIdentifier].
   *
   * @param appIdentifier The identifier of the tenant or app the number is related to.
   * @return The revision of the current [LegalInfoPackageList] stored or [NO_REVISION_AVAILABLE].
   */
  private fun loadCurrentRevision(appIdentifier: String): Int {
    return sharedPreferences.getInt(getCurrentRevisionSharedPreferencesKey(appIdentifier), NO_REVISION_AVAILABLE)
  }

  /**
   * Saves the [availableRevision] of [LegalInfoPackageList].
   * Overrides the previously saved number of the [appIdentifier].
   *
   * @param appIdentifier     The identifier of the tenant or app the number is related to.
   * @param availableRevision The actual [availableRevision] to store.
   */
  private fun saveAvailableRevision(appIdentifier: String, availableRevision: Int) {
    sharedPreferences.edit()
      .putInt(getAvailableRevisionSharedPreferencesKey(appIdentifier), availableRevision)
      .apply()
  }

  /**
   * Loads the available revision of [LegalInfoPackageList] of the [appIdentifier].
   *
   * @param appIdentifier The identifier of the tenant or app the number is related to.
   * @return The revision of the available [LegalInfoPackageList] stored or [NO_REVISION_AVAILABLE].
   */
  private fun loadAvailableRevision(appIdentifier: String): Int {
    return sharedPreferences.getInt(getAvailableRevisionSharedPreferencesKey(appIdentifier), NO_REVISION_AVAILABLE)
  }

  /**
   * Generates the name of the file where the [LegalInfoPackageList] will be stored.
   * There is one file for each revision of a [LegalInfoPackageList].
   *
   * @param appIdentifier   The identifier of the tenant or app the file is related to.
   * @param currentRevision The revision of the file to store.
   * @return The name of the file where the [LegalInfoPackageList] will be stored.
   */
  private fun getFileName(appIdentifier: String, currentRevision: Int) = "legalInfoPackageList_" +
      appIdentifier + '_' + Integer.toString(currentRevision) +
      ".ser"

}
