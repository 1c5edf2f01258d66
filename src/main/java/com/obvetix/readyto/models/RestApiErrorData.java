/*
 * One detail entry of a backend error: its error type, code, the field concerned, the message and
 * the timestamps of the entry.
 */
package com.obvetix.readyto.models;

import java.util.Date;

/**
 * One detail of a RestApiError.
 */
public class RestApiErrorData {

    public enum ErrorType {
        INTERNALSERVERERROR, VALIDATIONERROR, SYNTAXERROR, UNKNOWN
    }

    public ErrorType type;
    public String code;
    public String field;
    public String errorMessage;
    public Date createdDate;
    public Date updatedDate;
}
