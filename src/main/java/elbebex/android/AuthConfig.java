package elbebex.android;

/**
 * Plain holder of the key and alias given to Elbebex; ConfigurationModule creates a fresh one per
 * injection.
 */
public class AuthConfig {

  private String applicationAlias;
  private String apiKey;

  AuthConfig() {
  }

  public AuthConfig(String apiKey, String applicationAlias) {
    this.apiKey = apiKey;
    this.applicationAlias = applicationAlias;
  }

  public String getApplicationAlias() {
    return applicationAlias;
  }

  public void setApplicationAlias(String applicationAlias) {
    this.applicationAlias = applicationAlias;
  }

  public String getApiKey() {
    return apiKey;
  }

  public void setApiKey(String apiKey) {
    this.apiKey = apiKey;
  }

}
