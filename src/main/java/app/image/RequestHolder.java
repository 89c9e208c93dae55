/*
 * Copies the three client references of a RequestBuilder into final fields, cast to their concrete
 * client types.
 */
package app.image;

import request.RequestBuilder;

public final class RequestHolder {
    public final PrimaryClient primary;
    public final SecondaryClient secondary;
    public final TertiaryClient tertiary;

    /**
     * A mismatched type throws ClassCastException; a null field stays null.
     */
    public RequestHolder(RequestBuilder requestBuilder) {
        this.primary = (PrimaryClient) requestBuilder.primary;
        this.secondary = (SecondaryClient) requestBuilder.secondary;
        this.tertiary = (TertiaryClient) requestBuilder.tertiary;
    }
}
