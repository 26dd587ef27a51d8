/*
 * The common base for the analytics events, holding the context, action, label, numeric value,
 * free-form extra info and environment. Subclasses pass these six values to this constructor and
 * add their own fields. All the fields are final, so an event does not change after it is built.
 */
package com.valtalia.enews.events;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Base model used for the event model,
 * it is possible to store some irregular data in the extra info attribute.
 */
public class CCIEventModel extends CCIEventModelParent {

    public final CCIEventActionEnum action;

    public final CCIEventContextEnum context;
    /* extra information for the event */
    public final Map extraInfo;
    public final String label;

    public final EnvironmentInformation environmentInformation;

    /**
     * A float, so any number given as the event value is held at float precision.
     */
    public final float value;

    /**
     * The extra-info map is stored by reference. A change the caller makes to it later shows up in
     * the event and in toString.
     */
    public CCIEventModel(CCIEventContextEnum context, CCIEventActionEnum action, String label, float value,
                         Map<String, String> extraInfo, EnvironmentInformation environmentInformation) {
        this.context = context;
        this.action = action;
        this.label = label;
        this.value = value;
        this.extraInfo = extraInfo;
        this.environmentInformation = environmentInformation;
    }

    public CCIEventActionEnum action() {
        return action;
    }

    public CCIEventContextEnum context() {
        return context;
    }

    public EnvironmentInformation environmentInformation() {
        return environmentInformation;
    }

    /**
     * The raw Map field is returned as Map<String, String> through an unchecked conversion, so the
     * element types are not checked here.
     */
    public Map<String, String> extraInfo() {
        return extraInfo;
    }

    public String label() {
        return label;
    }

    /**
     * The output keeps the m-prefixed key names, for example "mContext=" and "mLabel='x'" with the
     * label quoted, even though the fields have no prefix.
     */
    @NonNull
    @Override
    public String toString() {
        return "CCIEventModel{" +
                "mContext=" + context +
                ", mAction=" + action +
                ", mLabel='" + label + '\'' +
                ", mValue=" + value +
                ", mExtraInfo=" + extraInfo +
                ", environmentInformation=" + environmentInformation +
                '}';
    }

    public float value() {
        return value;
    }
}
