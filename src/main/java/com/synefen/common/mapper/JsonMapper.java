/*
 * Jackson ObjectMapper set up so that beans with no properties serialise as {} instead of failing,
 * dates are written as text rather than epoch numbers, and the JVM default time zone is used; one
 * shared instance backs toJsonString.
 */
package com.synefen.common.mapper;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.TimeZone;

/**
 * Jackson 的 JSON 转换
 */
public class JsonMapper extends ObjectMapper {

    private static final long serialVersionUID = 1L;

    private static final JsonMapper INSTANCE = new JsonMapper();

    public JsonMapper() {
        disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        setTimeZone(TimeZone.getDefault());
    }

    public static String toJsonString(Object object) {
        try {
            return INSTANCE.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
