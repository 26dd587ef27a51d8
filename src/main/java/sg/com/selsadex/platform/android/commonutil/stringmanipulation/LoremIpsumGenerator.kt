/*
 * Supplies fixed placeholder texts: one Latin sample and four Tamil samples, two of them HTML
 * markup (one with an image figure). Each function writes its text as a raw multi-line string
 * literal and returns it after passing it through the singleLine extension, so every sample gets
 * the same post-processing. The functions share no state, take no input and can be called in any
 * order.
 */
package sg.com.selsadex.platform.android.commonutil.stringmanipulation

/**
 * Generates a Lorem Ipsum string
 */
fun loremIpsum(): String {
    // The raw literal keeps its leading indentation and line breaks as written; how they end up in
    // the result depends entirely on singleLine.
    val text = """
    Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut 
    labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco 
    laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in 
    voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat 
    non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.
""".singleLine()
    return text
}

fun loremIpsumTamilHTMLWithImage(): String {
    // Escapes are not processed inside a raw string, so each \" stays a backslash followed by a
    // quote and \n stays a backslash followed by n in the returned markup.
    val text = """
    <p>வெங்காயச் சாற்றையும் வெந்நீரையும் கலந்து வாய் கொப்பளிப்பதும், வெங்காயப் சாற்றைப் பஞ்சில் நனைத்து பல் ஈறுகளில் தடவி வருவதும் பல்வலி,
    ஈறு வலி ஆகியவற்றைக் குறைக்கும்</p><div class=\"media-image\"><figure class=\"image-placeholder default-image\">
    <img src=\"https://cms-assets.example/s3fs-public/articles/2023/09/05/remedy1
    .1.png\" alt=\"\" width=\"1140\" height=\"760\"/><figcaption>Onion Remedy</figcaption></figure></div><p><strong>
    Source:</strong> பாட்டி வைத்தியம் by கா. முருகன்</p>\n
"""
    // Applying singleLine at the return rather than on the literal gives the same result as in the
    // other functions.
    return text.singleLine()
}

fun loremIpsumTamilHtmlBody(): String {
    val text = """
    <p>தமிழ்நாடு விளையாட்டு மேம்பாட்டு ஆணையம் மாநிலத்தில் விளையாட்டு மேம்பாட்டிற்கான முக்கிய 
    நிறுவனமாகவும் விளையாட்டு தொடர்பான.</p><p><u><strong>தமிழ்நாடு விளையாட்டு மேம்பாட்டு ஆணையத்தின் முக்கிய 
    நோக்கங்கள்</strong></u><strong>:-</strong></p>\n<p>மாநிலத்தில் விளையாட்டை ஊக்குவித்து 
    மேம்படுத்துதல், விளையாட்டின் நிலையை உயர்த்துவதற்காக திட்டங்களைத் தீட்டி நடைமுறைப்படுத்துதல், 
    விளையாட்டு மற்றும் போட்டி விளையாட்டுகளில் தரத்தை உயர்த்துதல்.\nவிளையாட்டுக்கள் மற்றும் போட்டிகளை 
    மேம்படுத்த திட்டங்களை நடைமுறைப்படுத்துதல்\nதேசிய மற்றும் பன்னாட்டு விளையாட்டு போட்டிகளில் 
    வெற்றிகரமாக பங்கேற்க செய்ய ஏதுவாக திறமைமிக்க</strong></u><strong>:-</strong></p>\n<p>காஞ்சிபுரம் பேரறிஞர் அண்ணா மாவட்ட 
    விளையாட்டு அரங்கத்தில் 400 மீ தடகள ஓடுதலம், கேலரி, கால்பந்து மைதானம், ஹாக்கி மைதானம், ஸ்குவாஷ்
    (உள்விளையாட்டு அரங்கம்), குத்துச்சண்டை வளையம், இறகுப்பந்து (உள்விளையாட்டு அரங்கம்), பல்நோக்கு 
    உள் விளையாட்டு அரங்கம், உடற்பயிற்சி கூடம், டென்னிஸ் மைதானம் வாலிபால் மைதானம், கூடைப்பந்து 
    மைதானம், நீச்சல் குளம், குழந்தைகள் நீச்சல் குளம், கைப்பந்து மைதானம் போன்ற வசதிகள் உள்ளது
    </p><p><strong><u>கட்டண விவரங்கள்</u></strong><u></u>:-</p>\n<p>கட்டண விவரங்களைப் 
    பார்க்க இங்கே கிளிக் செய்யவும்${'\u00a0'}</p><p><strong><u>திட்டங்கள்</u></strong><u></u>:-</p>\n<p><strong><u>1.) 
    நீச்சல் கற்றுக்கொள்ளும் திட்டம்</u></strong><u></u>:</p>\n<p>ஒவ்வொரு ஆண்டும், ” 
    நீச்சல் கற்றுக்கொள்ளும் திட்டம்” 10 வயதுக்கு மேற்பட்ட சிறுவர் மற்றும் சிறுமிகளுக்கு 12 நாட்கள் நடத்தப்படுகிறது. 
""".singleLine()
    return text
}

fun loremIpsumTamilLong(): String {
    // The same two clauses appear twice, making this sample longer than the one from
    // loremIpsumTamilShort.
    val text = """
    நாணய மாற்றுக்காரரை தந்திரமாக ஏமாற்றிய விவகாரம்; சம்பவ இடத்திற்கு அழைத்து வரப்பட்ட 
    சந்தேக நபர்கள்; நாணய மாற்றுக்காரரை தந்திரமாக ஏமாற்றிய விவகாரம்; சம்பவ இடத்திற்கு 
    அழைத்து வரப்பட்ட சந்தேக நபர்கள்
""".singleLine()
    return text
}

fun loremIpsumTamilShort(): String {
    // Spans two source lines, the shortest of the Tamil samples here.
    val text = """
    நாணய மாற்றுக்காரரை தந்திர மாக ஏமாற்றிய விவகாரத்தில் சம்பவ இடத்துக்கு இரு சந்தேக 
    நபர்களையும் அழைத்து வந்து நேற்று காவல்துறை
""".singleLine()
    return text
}
