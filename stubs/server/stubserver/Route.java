// Stands in for the app's real server (not reachable here): one served method of APIService/APIServiceZB.
package stubserver;

/**
 * One server method. The returned object is sent as JSON through Gson; a String is sent as is.
 */
public interface Route {
    Object handle(Req req) throws Exception;
}
