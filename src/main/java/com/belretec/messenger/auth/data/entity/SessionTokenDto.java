package com.belretec.messenger.auth.data.entity;

/**
 * The session-token answer: the token that the socket and the REST calls of the session carry.
 */
public final class SessionTokenDto {
    private final String sessionToken;

    public SessionTokenDto(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getSessionToken() {
        return sessionToken;
    }
}
