package com.valtalia.enews.authentication

/**
 * This interface declares methods for adding/removing *[CCIAccessInformationObserver]*. Different classes can add that implemented
 * observer to keep themself in sync with the latest CCIAccess data.
 */
interface CCIAccessInformationObservable {
    /**
     * Add a Access Information observer in this access listener list so that this observer can stay updated about any
     * change in access info.
     *
     * @param accessInformationObserver The implemented class object of [CCIAccessInformationObserver] interface to add to the listener list.
     */
    fun addAccessInformationObserver(accessInformationObserver: CCIAccessInformationObserver)

    /**
     * Notify all the registered access information observers about the change in access information.
     */
    fun notifyAccessInfo()

    /**
     * Remove a Access Information listener from this access listener list so that this observer
     * stops receiving any notification regarding access info.
     *
     * @param accessInformationObserver The implemented class object of the [CCIAccessInformationObserver] interface to remove
     * from the  listener list.
     */
    fun removeAccessInformationObserver(accessInformationObserver: CCIAccessInformationObserver)

    /**
     * Remove all listeners from the array list.
     */
    fun removeAllAccessInformationObserver()

    /**
     * One shared static list serves every implementation. The public getter exposes the same
     * ArrayList as a read-only view, so later changes show through it. The list holds observers
     * strongly, so each one stays reachable until it is removed. ArrayList is not synchronized, so
     * adding or removing observers while they are being notified needs outside coordination.
     */
    companion object {
        /**
         * The list that contains all the [CCIAccessInformationObserver]
         * so that each of them will get latest information as soon as an access information is changed.
         *
         * @return The list that contains all instances of [CCIAccessInformationObserver] that are
         * implemented.
         */
        val accessInformationObserverList: List<CCIAccessInformationObserver>
            get() = accessInformationObservers

        /**
         * The list that contains all the [CCIAccessInformationObserver]
         * so that each of them will get latest information as soon as an access information is changed.
         */
        private val accessInformationObservers = ArrayList<CCIAccessInformationObserver>()
    }
}
