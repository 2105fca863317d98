{"parking": [
	{"id": "1", "title": "Parkhaus Luisenplatz", "lat": 50.0795, "lon": 8.2398, "oeffnung1_von": "06:00", "oeffnung1_bis": "24:00", "street": "Luisenplatz 1", "plz": "65185", "city": "Wiesbaden", "phone": "0611 1000", "places_available": 143},
	{"id": "2", "title": "Parkhaus Kurhaus", "lat": 50.0862, "lon": 8.2469, "oeffnung1_von": "00:00", "oeffnung1_bis": "24:00", "street": "Kurhausplatz 1", "plz": "65189", "city": "Wiesbaden", "phone": "0611 1001", "places_available": 57}
]}
