/* Stand-in for the adcocoa SDK's error of a failed API call. */
package com.adcocoa.api;

public class ApiError {
}
