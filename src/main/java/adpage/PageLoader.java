package adpage;

/**
 * A page whose ad shows in an activity of its own: UniAdsManager tells it about that activity's
 * life.
 */
public interface PageLoader {
    void onActivityPreCreate();

    void onActivityCreate();

    void onActivityStart();

    void onActivityDestroy();
}
