/*
 * Lists the kinds of latest-invitees lookup; ACCOUNT is the only one.
 */
package common

enum class LatestInviteesType { ACCOUNT }
