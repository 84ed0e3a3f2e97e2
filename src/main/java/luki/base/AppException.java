/*
 * Wraps a failed content-server request; Protocol gives the request URL as its message.
 */
package luki.base;

/**
 * A failed request to the content server.
 */
public class AppException extends Exception {

	public AppException(String message, Throwable cause) {
		super(message, cause);
	}
}
