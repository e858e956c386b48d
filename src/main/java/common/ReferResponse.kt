/*
 * Maps the referral reply; it carries only the shared success flag and message.
 */
package common

class ReferResponse : BaseResponse()
