/*
 * The three kinds of target a UrlAction names: an action, an action group, or a plain URL.
 */
package unnamed;

public enum UrlActionType {
	ACTION, ACTIONGROUP, URL
}
