// Stand-in for the Jahia host.
package org.jahia.exceptions;

public class JahiaException extends Exception {
}
