/*
 * A process-wide registry for the components of the access protocol, which are the in-app purchase
 * callback, access data provider, credential validator, authentication end point, protocol,
 * request processor, UI controller, access-information observable and header provider. The single
 * enum constant holds one reference of each kind, and callers wire it up through the setters and
 * read it back through the getters. The enum performs no validation, ordering or locking, so every
 * component must be set before any code that reads it runs.
 */
package com.valtalia.enews.authentication;

import com.valtalia.enews.api.CCIHeaderProvider;

/**
 * Holds the components used by the access protocol.
 */
public enum CCIAccessProtocolManager {

    /** instance */
    INSTANCE;

    /**
     * None of the nine fields has an initializer, so each stays null until its setter is called,
     * and every getter returns null until then.
     */
    private CCIAccessInAppPurchaseCallback inAppPurchaseCallback;
    private IAccessDataProvider iAccessDataProvider;
    private ICredentialValidator cciCredentialValidator;
    private IAuthenticationEndPoint cciAuthenticationEndPoint;
    private CCIAccessProtocol cciAccessProtocol;
    private CCIAccessRequestProcessor accessRequestProcessor;
    private CCIAccessUIController cciAccessUIController;
    private CCIAccessInformationObservable cciAccessInformationObservable;
    private CCIHeaderProvider headerProvider;

    /**
     * @return access data provider
     */
    public IAccessDataProvider getAccessDataProvider() {
        // Each getter hands back the stored reference itself, so all callers share the same
        // component object rather than a copy.
        return iAccessDataProvider;
    }

    /**
     * @return access protocol
     */
    public CCIAccessProtocol getAccessProtocol() {
        return cciAccessProtocol;
    }

    /**
     * @return access request processor
     */
    public CCIAccessRequestProcessor getAccessRequestProcessor() {
        return accessRequestProcessor;
    }

    /**
     * @return ui controller
     */
    public CCIAccessUIController getCCIAccessUIController() {
        return cciAccessUIController;
    }

    /**
     * @return the observable notified with access information
     */
    public CCIAccessInformationObservable getCciAccessInformationObservable() {
        return cciAccessInformationObservable;
    }

    /**
     * @return the end point used to validate the users' authentication credentials
     */
    public IAuthenticationEndPoint getCciAuthenticationEndPoint() {
        return cciAuthenticationEndPoint;
    }

    /**
     * @return used to validate the credential fields
     */
    public ICredentialValidator getCciCredentialValidator() {
        return cciCredentialValidator;
    }

    /**
     * @return used to override headers
     */
    public CCIHeaderProvider getHeaderProvider() {
        return headerProvider;
    }

    /**
     * @return in app purchase callback
     */
    public CCIAccessInAppPurchaseCallback getInAppPurchaseCallback() {
        return inAppPurchaseCallback;
    }


    /**
     * Each setter overwrites the previous reference without checks, so null is accepted and clears
     * the slot, and a second call replaces the component for every later reader.
     */
    public void setAccessDataProvider(IAccessDataProvider iAccessDataProvider) {
        this.iAccessDataProvider = iAccessDataProvider;
    }

    public void setAccessProtocol(CCIAccessProtocol cciAccessProtocol) {
        this.cciAccessProtocol = cciAccessProtocol;
    }

    public void setAccessRequestProcessor(CCIAccessRequestProcessor accessRequestProcessor) {
        this.accessRequestProcessor = accessRequestProcessor;
    }

    public void setCCIAccessUIController(CCIAccessUIController cciAccessUIController) {
        this.cciAccessUIController = cciAccessUIController;
    }

    public void setCciAccessInformationObservable(CCIAccessInformationObservable cciAccessInformationObservable) {
        this.cciAccessInformationObservable = cciAccessInformationObservable;
    }

    public void setCciAuthenticationEndPoint(IAuthenticationEndPoint cciAuthenticationEndPoint) {
        this.cciAuthenticationEndPoint = cciAuthenticationEndPoint;
    }

    public void setCciCredentialValidator(ICredentialValidator cciCredentialValidator) {
        this.cciCredentialValidator = cciCredentialValidator;
    }

    public void setHeaderProvider(CCIHeaderProvider headerProvider) {
        this.headerProvider = headerProvider;
    }

    public void setInAppPurchaseCallback(CCIAccessInAppPurchaseCallback inAppPurchaseCallback) {
        this.inAppPurchaseCallback = inAppPurchaseCallback;
    }
}
