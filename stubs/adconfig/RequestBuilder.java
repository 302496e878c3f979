package adconfig;

/**
 * Stand-in for the ad SDK's request builder. The int is the shrinker's id of the merged class.
 */
public final class RequestBuilder {

    public final int classId;

    public RequestBuilder(int classId) {
        this.classId = classId;
    }
}
