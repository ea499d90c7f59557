package com.belretec.messenger.core;

import org.json.JSONObject;

/**
 * Single abstract method, so it can be implemented with a lambda.
 */
public interface JsonTransformer {
    /**
     * Transform the given JSON object.
     *
     * @param json The JSON object to transform.
     * @return The transformed JSON object.
     */
    JSONObject transform(JSONObject json);
}
