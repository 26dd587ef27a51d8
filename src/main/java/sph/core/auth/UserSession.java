package sph.core.auth;

import user.account.status.DeviceInfo;

/**
 * The reader's account state under the name that the article pages read it by: the older app's
 * account state, DeviceInfo, whose members (and shared instance) it takes.
 */
public class UserSession extends DeviceInfo {
}
