package com.valtalia.enews.authentication

/**
 * This interface declares methods for saving, clearing and retrieving information needed in
 * CCIAccess related operations. Using a class that implements the CCIAccessStore one can keep these data in any place they
 * desired.
 *
 * @see CCIAccessStoreData
 */
interface CCIAccessStore {
    /**
     * Only clearing accepts a null key; getData and saveSetData require one, and saveData takes
     * its key from the data object.
     */
    fun clearData(key: String?)
    fun clearAllData()
    fun getData(key: String): CCIAccessStoreData?
    fun saveData(data: CCIAccessStoreData?)
    fun saveSetData(key: String, values: Set<String>?)
    fun getSetData(key: String): Set<String?>?
}
