<?xml version="1.0" encoding="utf-8"?>
<rss version="2.0">
<channel>
	<title>Rathausnachrichten</title>
	<language>de</language>
	<item>
		<title>Neue Öffnungszeiten im Bürgerbüro</title>
		<guid>http://www.wiesbaden.de/rathaus/buergerbuero.html</guid>
		<description>&lt;p&gt;Das &lt;b&gt;Bürgerbüro&lt;/b&gt; öffnet ab Januar auch samstags.&lt;/p&gt;</description>
		<pubDate>Mon, 14 Dec 2026 10:30:00 +0100</pubDate>
	</item>
	<item>
		<title>Weihnachtsmarkt eröffnet</title>
		<guid>http://www.wiesbaden.de/rathaus/sternschnuppenmarkt.html</guid>
		<description>&lt;p&gt;Der Sternschnuppenmarkt auf dem Schlossplatz ist eröffnet.&lt;/p&gt;</description>
		<pubDate>Fri, 27 Nov 2026 18:00:00 +0100</pubDate>
	</item>
</channel>
</rss>
