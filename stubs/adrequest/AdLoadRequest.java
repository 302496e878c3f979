package adrequest;

import adconfig.RequestBuilder;

/**
 * Stand-in for the ad SDK's ad request, built from a RequestBuilder.
 */
public final class AdLoadRequest {

    public final RequestBuilder builder;

    public AdLoadRequest(RequestBuilder builder) {
        this.builder = builder;
    }
}
