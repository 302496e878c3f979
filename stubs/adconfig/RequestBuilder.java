package adconfig;

/**
 * Stand-in for the ad SDK's request builder.
 */
public final class RequestBuilder {
}
