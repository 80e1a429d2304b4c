package calendarviewmodel

/** The server that the member's session talks to and its token, which the layouts' pictures load with. */
class UserSession(val apiUrl: ApiUrl)

class ApiUrl(val api: String, val token: String?)
