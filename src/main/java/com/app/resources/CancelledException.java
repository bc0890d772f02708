/*
 * Unchecked signal that unwinds a cancelled job up to ImageJob.bindRunner.
 */
package com.app.resources;

class CancelledException extends RuntimeException {

}
