/*
 * Immutable value object that groups agents, greeting messages and a theme with a fixed default
 * organization name. The constructor rejects null for each argument. equals, hashCode and toString
 * cover all four fields, in the order name, agents, greetings, theme.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;

public final class OrganizationInfo {
    /**
     * Every instance sets this to the same literal, so it never makes two instances compare
     * unequal.
     */
    private final String defaultOrganizationName;
    private final AgentList defaultAgents;
    private final GreetingMessages greetingMessages;
    private final Theme theme;

    public OrganizationInfo(AgentList agentList, GreetingMessages greetingMessages, Theme theme) {
        Intrinsics.checkNotNullParameter("Dixa", "defaultOrganizationName");
        Intrinsics.checkNotNullParameter(agentList, "defaultAgents");
        Intrinsics.checkNotNullParameter(greetingMessages, "greetingMessages");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.defaultOrganizationName = "Dixa";
        this.defaultAgents = agentList;
        this.greetingMessages = greetingMessages;
        this.theme = theme;
    }

    public final AgentList getDefaultAgents() {
        return this.defaultAgents;
    }

    public final GreetingMessages getGreetingMessages() {
        return this.greetingMessages;
    }

    /** The default agents, under the name the front page reads them by. */
    public final AgentList getAgents() {
        return this.defaultAgents;
    }

    /** The greeting, under the name the front page reads it by. */
    public final GreetingMessages getGreeting() {
        return this.greetingMessages;
    }

    public final Theme getTheme() {
        return this.theme;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once, and any object that is not an OrganizationInfo,
        // null included, is not equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrganizationInfo)) {
            return false;
        }
        OrganizationInfo organizationInfo = (OrganizationInfo) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.defaultOrganizationName, organizationInfo.defaultOrganizationName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultAgents, organizationInfo.defaultAgents)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.greetingMessages, organizationInfo.greetingMessages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.theme, organizationInfo.theme)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four hashes with multiplier 31: h = ((name*31 + agents)*31 + greetings)*31 +
        // theme. The int arithmetic wraps on overflow, and no null checks are needed because the
        // constructor forbids nulls.
        return (((((this.defaultOrganizationName.hashCode() * 31) + this.defaultAgents.hashCode()) * 31) + this.greetingMessages.hashCode()) * 31) + this.theme.hashCode();
    }

    @Override
    public String toString() {
        // Lists all four fields by name, in the form OrganizationInfo(defaultOrganizationName=...,
        // defaultAgents=..., greetingMessages=..., theme=...).
        return "OrganizationInfo(defaultOrganizationName=" + this.defaultOrganizationName + ", defaultAgents=" + this.defaultAgents + ", greetingMessages=" + this.greetingMessages + ", theme=" + this.theme + ')';
    }
}
