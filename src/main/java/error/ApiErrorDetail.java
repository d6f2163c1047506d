/*
 * An error type whose code and description go unchanged to BaseError.
 */
package error;

import base.BaseError;

public final class ApiErrorDetail extends BaseError {

    public ApiErrorDetail(String code, String description) {
        super(code, description);
    }
}
