/* Stand-in for the adcocoa SDK's newest version of an app, as the update server reports it. */
package com.adcocoa.api.model;

public class UpdateInfo {
    public Integer versionCode;
    public String versionName;
    public String downloadUrl;
}
