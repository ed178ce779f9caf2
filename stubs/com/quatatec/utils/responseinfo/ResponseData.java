package com.quatatec.utils.responseinfo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * Stand-in for the maker's utility library, which is not served: the answer of every call, a
 * status (code, message) and a payload (data), written and read by Jackson.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ResponseData<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int SUCCESS_CODE = 200;

    public static final int FAIL_CODE = 500;

    private Integer code;

    private String message;

    private T data;

    public static <T> ResponseData<T> success(T data) {
        return new ResponseData<>(SUCCESS_CODE, "success", data);
    }

    public static <T> ResponseData<T> fail(String message) {
        return new ResponseData<>(FAIL_CODE, message, null);
    }
}
